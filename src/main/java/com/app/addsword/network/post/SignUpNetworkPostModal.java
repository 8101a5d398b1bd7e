/*
 * Carries one registration as twenty-three strings, set once by the constructor. There are no
 * getters, so nothing inside the class ever reads them and only reflection can.
 */
package com.app.addsword.network.post;

public class SignUpNetworkPostModal {
    private String SponserId, UserName, Email, Gender, PhotoImage, Mobile, Address, CityId, Pincode, PanNumber, AadharNo, StandingPosition, ParentUserId, paytmno, Status, RegType, BankName, AccountNo, Amount, PaymentMode, TransactionId, TransactionStatus, ResponseCode;

    /**
     * Parameters come in exactly the declared field order and are all String, so a swapped pair,
     * such as Mobile and Address, compiles without warning. Field names keep their mixed case,
     * with lower-case paytmno among them. Empty or null arguments are stored as given.
     */
    public SignUpNetworkPostModal(String SponserId, String UserName, String Email, String Gender, String PhotoImage, String Mobile, String Address, String CityId, String Pincode, String PanNumber, String AadharNo, String StandingPosition, String ParentUserId, String paytmno, String Status, String RegType, String BankName, String AccountNo, String Amount, String PaymentMode, String TransactionId, String TransactionStatus, String ResponseCode) {
        this.SponserId = SponserId;
        this.UserName = UserName;
        this.Email = Email;
        this.Gender = Gender;
        this.PhotoImage = PhotoImage;
        this.Mobile = Mobile;
        this.Address = Address;
        this.CityId = CityId;
        this.Pincode = Pincode;
        this.PanNumber = PanNumber;
        this.AadharNo = AadharNo;
        this.StandingPosition = StandingPosition;
        this.ParentUserId = ParentUserId;
        this.paytmno = paytmno;
        this.Status = Status;
        this.RegType = RegType;
        this.BankName = BankName;
        this.AccountNo = AccountNo;
        this.Amount = Amount;
        this.PaymentMode = PaymentMode;
        this.TransactionId = TransactionId;
        this.TransactionStatus = TransactionStatus;
        this.ResponseCode = ResponseCode;
    }
}
