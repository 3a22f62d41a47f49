/*
 * Recycles Glide resources right away, or through the main looper's handler when a recycle is
 * already running or the caller forces posting.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public class ResourceRecycler {

    public boolean recycling;
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    // Recycles right away unless a recycle is already running or posting is forced.
    public synchronized void recycle(Resource<?> recyclable, boolean force) {
        if (!this.recycling && !force) {
            this.recycling = true;
            recyclable.recycle();
            this.recycling = false;
            return;
        }
        // A recycle started from inside recyclable.recycle() reenters this synchronized method on
        // the same thread, sees recycling set, and is posted here instead of running nested.
        this.handler.obtainMessage(1, recyclable).sendToTarget();
    }

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what != 1) {
                return false;
            }
            ((Resource<?>) msg.obj).recycle();
            return true;
        }
    }
}
