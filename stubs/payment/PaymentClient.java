package payment;

/**
 * Stands in for a payment provider's client SDK, which can't be had here. It takes no money: every
 * payment answers unpaid (the order stays unpaid on the backend), unless a test has called
 * setPaid(true).
 */
public class PaymentClient {

    public interface Callback {
        void onResult(boolean paid);
    }

    private static boolean paid;

    public static void setPaid(boolean paid) {
        PaymentClient.paid = paid;
    }

    /**
     * Pays the amount (yuan) of the order and answers at once on the calling thread.
     */
    public static void pay(String orderNo, int amount, Callback callback) {
        callback.onResult(paid);
    }
}
