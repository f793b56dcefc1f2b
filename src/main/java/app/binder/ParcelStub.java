/*
 * Binder stub that runs in one of two fixed modes chosen by its constructor and dispatches
 * incoming transactions accordingly. The descriptor constructor attaches the interface and selects
 * mode 1, which hands every checked call to handleTransaction. The no-argument constructor selects
 * mode 2, which decodes codes 2 and 3 itself, each carrying an optional Bundle, and forwards the
 * bundle to f or l on this object cast to w4.h_2. In both modes, codes above the user range go to
 * Binder's own handling first, and user-range codes must carry the matching interface token.
 */
package app.binder;

import x4.h_2;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import U0.C_2;

public abstract class ParcelStub extends Binder implements IInterface {
    /**
     * Fixed at construction: 1 for the descriptor constructor, 2 for the no-argument one; any
     * other value falls to the plain Binder behaviour.
     */
    public final int mode;

    public ParcelStub() {
        this.mode = 2;
    }

    /**
     * Mode 1 routes all checked transactions here; returning false reports the code as unhandled.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public IBinder asBinder() {
        switch (mode) {
            default:
                return this;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = true;

        switch (mode) {
            case 1:

                // 16777215 is Binder's last user call code, so higher codes such as interface
                // queries go to the superclass.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Rejects the call if the parcel's interface token differs from this stub's
                    // descriptor.
                    data.enforceInterface(getInterfaceDescriptor());
                }

                return handleTransaction(code, data, reply);

            case 2:

                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }

                h_2 listener = (w4.h_2) this;

                switch (code) {
                    case 2:
                        Bundle bundle;

                        // A non-zero int written before the bundle marks it as present; zero
                        // yields a null bundle.
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        int dataAvail = data.dataAvail();

                        // Leftover bytes mean the caller wrote more than this code expects, so the
                        // call fails instead of acting on a mismatched payload.
                        if (dataAvail > 0) {
                            throw new BadParcelableException(
                                    C_2.i(
                                            dataAvail,
                                            "Parcel data not fully consumed, unread size: "
                                    )
                            );
                        } else {
                            listener.f(bundle);
                        }
                        break;

                    case 3:
                        Bundle bundle2;

                        if (data.readInt() != 0) {
                            bundle2 = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle2 = null;
                        }

                        int dataAvail2 = data.dataAvail();

                        if (dataAvail2 > 0) {
                            throw new BadParcelableException(
                                    C_2.i(
                                            dataAvail2,
                                            "Parcel data not fully consumed, unread size: "
                                    )
                            );
                        } else {
                            listener.l(bundle2);
                        }
                        break;

                    default:
                        // Unknown codes report false, while codes 2 and 3 keep true; reply is
                        // never written in this mode.
                        result = false;
                        break;
                }

                return result;

            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Attaching the interface lets queryLocalInterface return this object for the given
     * descriptor.
     */
    public ParcelStub(String descriptor) {
        this.mode = 1;
        attachInterface(this, descriptor);
    }
}
