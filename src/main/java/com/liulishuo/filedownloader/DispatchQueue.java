/*
 * Hands download messenger tasks over to the main thread through one Handler, and a shared
 * singleton instance is exposed through Holder. Tasks whose completion blocks go to a five-thread
 * executor instead, and tasks that ask for direct handover run on the caller's thread. Other tasks
 * are either posted one by one (message 1) or queued and moved in batches into pending, which is
 * posted as a single message (message 2) after a delay of maxDispatch milliseconds. After a batch
 * runs on the main thread, the callback calls dispatchBatch again, so batches follow one another
 * until the queue is empty.
 */
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class DispatchQueue {

    public final Object lock = new Object();

    /**
     * Holds the batch in flight; while it is non-empty dispatchBatch returns at once, so at most
     * one batch message is outstanding.
     */
    public final ArrayList<IFileDownloadMessenger> pending = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), new DispatchCallback());
    public final LinkedBlockingQueue<IFileDownloadMessenger> queue = new LinkedBlockingQueue<>();

    /**
     * Acts both as the batching switch (positive means on) and as the batch delay in milliseconds.
     */
    public static int maxDispatch = 10;
    public static final Executor completedExecutor = FileDownloadExecutors.newDefaultThreadPool(5, "BlockCompleted");
    public static int maxBatch = 5;

    public static final class Holder {
        public static final DispatchQueue INSTANCE = new DispatchQueue();

        public static DispatchQueue getInstance() {
            return Holder.INSTANCE;
        }
    }

    public static DispatchQueue getInstance() {
        return Holder.getInstance();
    }

    public static boolean tryExecuteAsync(final IFileDownloadMessenger task) {
        if (!task.isBlockingCompleted()) {
            return false;
        }
        completedExecutor.execute(new Runnable() {
            @Override
            public void run() {
                task.handoverMessage();
            }
        });
        return true;
    }

    public final void enqueue(IFileDownloadMessenger request) {
        synchronized (this.lock) {
            this.queue.offer(request);
        }
        dispatchBatch();
    }

    public static boolean canBatch() {
        return maxDispatch > 0;
    }

    public final void postMessage(IFileDownloadMessenger task) {
        this.handler.sendMessage(this.handler.obtainMessage(1, task));
    }

    // Moves queued tasks into the pending list and posts them as one message.
    public final void dispatchBatch() {
        int dispatch;
        synchronized (this.lock) {
            if (!this.pending.isEmpty()) {
                return;
            }
            if (this.queue.isEmpty()) {
                return;
            }
            // With maxBatch 5 and 12 queued tasks, this call takes 5, and the follow-up calls
            // after each batch runs take 5 and then 2, each posted 10 ms later.
            if (canBatch()) {
                dispatch = maxDispatch;
                int batchSize = Math.min(this.queue.size(), maxBatch);
                for (int i = 0; i < batchSize; i++) {
                    this.pending.add(this.queue.remove());
                }
            } else {
                dispatch = 0;
                this.queue.drainTo(this.pending);
            }
        }
        // The message carries the pending list itself rather than a copy, so the clear in runAll
        // is what lets dispatchBatch move the next batch.
        this.handler.sendMessageDelayed(this.handler.obtainMessage(2, this.pending), dispatch);
    }

    public static class DispatchCallback implements Handler.Callback {
        public DispatchCallback() {
        }

        public final void runAll(ArrayList<IFileDownloadMessenger> list) {
            for (IFileDownloadMessenger task : list) {
                // A task whose completion became blocking while it waited goes to the executor;
                // the others are handed over here on the main thread.
                if (!(DispatchQueue.tryExecuteNow(task))) {

                    task.handoverMessage();
                }
            }
            list.clear();
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                ((IFileDownloadMessenger) msg.obj).handoverMessage();
            } else if (msg.what == 2) {
                runAll((ArrayList) msg.obj);
                DispatchQueue.drainNow(DispatchQueue.getInstance());
            }
            return true;
        }
    }

    public static void drainNow(DispatchQueue queue) {
        queue.dispatchBatch();
    }

    public DispatchQueue() {
    }

    public static boolean tryExecuteNow(IFileDownloadMessenger task) {
        return tryExecuteAsync(task);
    }

    public void submit(IFileDownloadMessenger task) {
        submit(task, false);
    }

    public void submit(IFileDownloadMessenger task, boolean priority) {
        if (task.handoverDirectly()) {
            task.handoverMessage();
            return;
        }
        if (!tryExecuteAsync(task)) {
            // When batching is off but tasks are still queued, they are posted one by one and the
            // queue is emptied first, so they reach the handler ahead of the new task.
            if (!(canBatch() || queue.isEmpty())) {
                synchronized (this.lock) {
                    if (!queue.isEmpty()) {
                        Iterator<IFileDownloadMessenger> it = queue.iterator();
                        while (it.hasNext()) {
                            postMessage(it.next());
                        }
                    }
                    queue.clear();
                }
            }
            // A priority task skips the queue and is posted on its own.
            if (!canBatch() || priority) {
                postMessage(task);
            } else {
                enqueue(task);
            }
        }
    }
}
