/*
 * Binder stub that takes incoming calls on the given interface descriptor and forwards them to a
 * delegate. Transaction code 1 unpacks an event and passes it to the handler. Code 2 replies with
 * the handler's identity hash. Any other code returns false.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerStub extends BinderStub implements EventHandlerInterface {
    public EventHandlerStub(EventHandlerDelegate handler) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.handler = handler;
    }

    public final EventHandlerDelegate handler;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int i = identityHash();
            reply.writeNoException();
            reply.writeInt(i);
        } else {
            // The read order (origin, name, bundle, timestamp) must match the sender's write order
            // exactly.
            String origin = data.readString();
            String name = data.readString();
            Bundle bundle = (Bundle) ParcelUtil.readTypedObject(data, Bundle.CREATOR);
            long readLong = data.readLong();
            // Fails if the parcel still holds unread data after the expected fields.
            ParcelUtil.assertNoDataAvailable(data);
            onEvent(readLong, bundle, origin, name);
            reply.writeNoException();
        }
        return true;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        handler.onEvent(timestamp, params, origin, name);
    }

    @Override
    public final int identityHash() {
        // Hashes the wrapped handler rather than this stub.
        return System.identityHashCode(handler);
    }
}
