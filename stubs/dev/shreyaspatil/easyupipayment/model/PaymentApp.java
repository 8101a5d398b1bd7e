// Stand-in for the UPI payment library (a billing service, not served by any registry): the apps a payment may go through.
package dev.shreyaspatil.easyupipayment.model;

public enum PaymentApp {
    ALL
}
