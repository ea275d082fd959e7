package com.galmetec.util.chain;

import java.util.List;

/**
 * 消息处理责任链
 * 
 * 
 */
public interface IMsgChain<T> {
    /**
     * 设置过滤器
     * 
     * @param filter
     *            过滤器
     */
    public void setFilters(List<ISimpleFilter> filter);

    /**
     * 组合过滤器的执行逻辑
     * 
     * @param contextMsg
     *            上下文消息
     */
    public void chainExecute(T contextMsg);
}
