// Stand-in for the UPI payment library (a billing service, not served by any registry): what a payment answered.
package dev.shreyaspatil.easyupipayment.model;

/**
 * Lacks the library class's approval reference number and transaction reference id.
 */
public class TransactionDetails {
    private final String transactionId, responseCode, amount;
    private final TransactionStatus transactionStatus;

    public TransactionDetails(String transactionId, String responseCode, String amount, TransactionStatus transactionStatus) {
        this.transactionId = transactionId;
        this.responseCode = responseCode;
        this.amount = amount;
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getAmount() {
        return amount;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        return "TransactionDetails{transactionId=" + transactionId + ", responseCode=" + responseCode
                + ", amount=" + amount + ", transactionStatus=" + transactionStatus + "}";
    }
}
