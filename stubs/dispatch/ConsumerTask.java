// Stand-in for androidx.core's task that hands a value to a consumer on an executor.
package dispatch;

import java.util.function.Consumer;

public final class ConsumerTask implements Runnable {
    public final Consumer consumer;
    /** Which task this is; 1, a location result, is the only one made. */
    public final int type;
    public final Object value;

    public ConsumerTask(Consumer consumer, int type, Object value) {
        this.consumer = consumer;
        this.type = type;
        this.value = value;
    }

    @Override
    public void run() {
        consumer.accept(value);
    }
}
