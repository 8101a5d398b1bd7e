// Stand-in for the UPI payment library (a billing service, not served by any registry): a payment's outcome.
package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    SUCCESS, FAILURE, SUBMITTED
}
