/*
 * Wraps an IBinder and an interface descriptor to send Binder transactions. Callers first get a
 * request Parcel from newRequestParcel, which writes the descriptor as the interface token. They
 * fill it and pass it to one of the transact methods, each of which recycles the request when
 * done. transactWithReply returns the reply, which the caller then owns and must recycle; the
 * other variants recycle or omit the reply themselves.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** AIDL stub.Proxy pattern shared across classes. */
public abstract class RemoteProxy implements IInterface {

	public final int kind;
	public final IBinder binder;
	public final String descriptor;

	public RemoteProxy(final IBinder binder, final String desc, final int kind) {
		this.kind = kind;
		this.binder = binder;
		this.descriptor = desc;
	}

	@Override
	public final IBinder asBinder() {
		switch (this.kind) {
		case 0:
			return this.binder;
		case 1:
			return this.binder;
		default:
			return this.binder;
		}
	}

	public Parcel newRequestParcel() {
		switch (this.kind) {
		case 1: {
			final Parcel req = Parcel.obtain();
			req.writeInterfaceToken(this.descriptor);
			return req;
		}
		default: {
			final Parcel req = Parcel.obtain();
			req.writeInterfaceToken(this.descriptor);
			return req;
		}
		}
	}

	/**
	 * On a RuntimeException, including one that readException raises for a failure on the remote
	 * side, the reply is recycled before the exception is rethrown.
	 */
	public Parcel transactWithReply(final int code, final Parcel req)
			throws RemoteException {
		final Parcel reply = Parcel.obtain();
		try {
			this.binder.transact(code, req, reply, 0);
			reply.readException();
			return reply;
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			req.recycle();
		}
	}

	public Parcel transactWithReplyWrapped(final int code, final Parcel req) {
		try {
			return this.transactWithReply(code, req);
		} catch (RemoteException e) {
			// sneakyThrow never returns, so the throw only satisfies the compiler while the
			// RemoteException escapes unchecked.
			throw sneakyThrow(e);
		}
	}

	public void transactNoReply(final int code, final Parcel req) {
		try {
			final Parcel reply = Parcel.obtain();
			try {
				this.binder.transact(code, req, reply, 0);
				reply.readException();
			} finally {
				req.recycle();
				reply.recycle();
			}
		} catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	public void transactOneWay(final Parcel req) {
		try {
			try {
				// Flag 1 is FLAG_ONEWAY, so no reply parcel is passed, and every call through this
				// method uses code 2.
				this.binder.transact(2, req, null, 1);
			} finally {
				req.recycle();
			}
		} catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
