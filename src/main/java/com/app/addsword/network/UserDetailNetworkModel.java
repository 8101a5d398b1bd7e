/*
 * Profile and bank details of one member as eleven read-only strings. The class declares no
 * constructor or setters, so all of them are null until written from outside. Getter names follow
 * the field names as spelled, SponserId and IFSCCode included, and there is no user id field.
 */
package com.app.addsword.network;

public class UserDetailNetworkModel {
    private String UserName, SponserId, Email, Gender, Address, Pincode, NomineeName, NomineeRelation, AccountNo, AccountHolderName, IFSCCode;

    public String getUserName() {
        return UserName;
    }

    public String getSponserId() {
        return SponserId;
    }

    public String getEmail() {
        return Email;
    }

    public String getGender() {
        return Gender;
    }

    public String getAddress() {
        return Address;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public String getNomineeRelation() {
        return NomineeRelation;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }
}
