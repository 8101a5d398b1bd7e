// Stand-in for the UPI payment library, a billing service that no registry serves and that can't be
// reached here. No UPI app is opened and nothing is paid: every payment answers FAILURE, unless a
// test's own call to answerNextPaymentWith() sets the status of the next one.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public class EasyUpiPayment {
    private static TransactionStatus nextStatus = TransactionStatus.FAILURE;

    private final String transactionId, amount;
    private PaymentStatusListener listener;

    private EasyUpiPayment(Builder builder) {
        transactionId = builder.transactionId;
        amount = builder.amount;
    }

    /** For tests only: the status that the next payment answers with. */
    public static void answerNextPaymentWith(TransactionStatus status) {
        nextStatus = status;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once, before returning, with the status name as response code. The library
     * answers only after the UPI app replies.
     */
    public void startPayment() {
        TransactionStatus status = nextStatus;
        nextStatus = TransactionStatus.FAILURE;
        listener.onTransactionCompleted(new TransactionDetails(transactionId, status.name(), amount, status));
    }

    public static class Builder {
        private String transactionId, amount;

        public Builder(Activity activity) {
        }

        public Builder with(PaymentApp app) {
            return this;
        }

        public Builder setPayeeVpa_2(String vpa) {
            return this;
        }

        public Builder setPayeeName_2(String name) {
            return this;
        }

        public Builder setTransactionId_2(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId_2(String transactionRefId) {
            return this;
        }

        public Builder setPayeeMerchantCode_2(String merchantCode) {
            return this;
        }

        public Builder setDescription_2(String description) {
            return this;
        }

        public Builder setAmount_2(String amount) {
            this.amount = amount;
            return this;
        }

        public EasyUpiPayment build() {
            return new EasyUpiPayment(this);
        }
    }
}
