// Stand-in for the phone's infrared emitter: keeps and logs each transmit. install() puts it where
// ConsumerIrManager looks the service up, before a screen does so.
package consumerir;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowServiceManager;

public final class IrEmitterStandIn extends IConsumerIrService.Stub {
    /** One transmit: the carrier in Hz and the on/off durations in microseconds. */
    public static final class Transmit {
        public final int frequency;
        public final int[] pattern;

        Transmit(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public final List<Transmit> transmits = new ArrayList<>();
    private final boolean hasEmitter;

    private IrEmitterStandIn(boolean hasEmitter) {
        this.hasEmitter = hasEmitter;
    }

    /** hasEmitter false stands for a phone whose IR service has no emitter. */
    public static IrEmitterStandIn install(boolean hasEmitter) {
        IrEmitterStandIn emitter = new IrEmitterStandIn(hasEmitter);
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        return emitter;
    }

    @Override
    public boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Override
    public void transmit(String packageName, int frequency, int[] pattern) {
        Log.i("IrEmitter", "transmit " + frequency + " Hz, " + pattern.length + " durations");
        transmits.add(new Transmit(frequency, pattern.clone()));
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] { 30000, 60000 };
    }
}
