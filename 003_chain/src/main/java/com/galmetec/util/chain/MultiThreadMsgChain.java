package com.galmetec.util.chain;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 多线程消息处理链: each message runs through the guard and the filters as in
 * {@link SimpleMsgChain}, on one of maxWorker daemon worker threads.
 * 
 * @param <T>
 *            消息类型
 */
public class MultiThreadMsgChain<T> extends SimpleMsgChain<T> implements IMultiThreadMsgChain<T> {

    private int maxWorker = 1;

    private ExecutorService workers;

    @Override
    public void setMaxWorker(int maxWorker) {
        this.maxWorker = maxWorker;
    }

    @Override
    public void init() {
        // The interface has no shutdown, so the workers are daemon threads and never keep the
        // caller's program alive.
        workers = Executors.newFixedThreadPool(maxWorker, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "msg-chain-worker");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Hands the message to the workers and returns at once; init must have been called.
     */
    @Override
    public void chainExecute(final T contextMsg) {
        workers.execute(new Runnable() {
            @Override
            public void run() {
                MultiThreadMsgChain.super.chainExecute(contextMsg);
            }
        });
    }
}
