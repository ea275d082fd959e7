package com.galmetec.util.chain;

/**
 * 多线程消息处理链
 * 
 * @param <T>
 *            消息类型
 */
public interface IMultiThreadMsgChain<T> extends IMsgChain<T> {
    /**
     * 设置线程数
     * 
     * @param maxWorker
     *            线程数
     */
    public void setMaxWorker(int maxWorker);

    /**
     * 初始化
     */
    public void init();
}
