/*
 * Base class for Binder client proxies over a remote IBinder. obtainRequest starts a parcel headed
 * with the interface descriptor, and one of the transact methods sends it. Each transact method
 * recycles the request, so it must not be used again. Reply parcels returned to the caller must be
 * read and recycled by the caller.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;
    public final int proxyType;

    public RemoteProxy(IBinder iBinder, String descriptor, int proxyType) {
        super();
        this.proxyType = proxyType;
        this.remote = iBinder;
        this.descriptor = descriptor;
    }

    /**
     * A synchronous call whose reply is checked only for a remote exception; both parcels are
     * recycled before the method returns.
     */
    public void transactAndReadException(Parcel request, int n) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(n, request, reply, 0);
                // Rethrows an exception that the remote side wrote into the reply.
                reply.readException();
            } finally {
                request.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, RemoteException included, as it is but without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public void transactOneway(Parcel request) throws RemoteException {
        try {
            // Transaction code 2, one-way flag.
            this.remote.transact(2, request, null, 1);
        } finally {
            request.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * On a RuntimeException the reply is recycled before rethrowing; on success it is returned
     * unrecycled.
     */
    public Parcel transactForReply(Parcel request, int n) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(n, request, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    /**
     * The descriptor token lets the receiving side check which interface the call is for.
     */
    public final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    /**
     * Same flow as transactForReply, but checked failures escape through sneakyThrow without being
     * declared.
     */
    public Parcel transactChecked(Parcel request, int n) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(n, request, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                request.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any throwable passes through. The RuntimeException
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
