/*
 * Runs each message through an ordered list of ISimpleFilter instances using commons-chain:
 * setFilters rebuilds the chain, and chainExecute runs it on a fresh SimpleContext. Until
 * setFilters is called, the chain is empty.
 */
package com.galmetec.util.chain;

import java.util.List;

import org.apache.commons.chain.Chain;
import org.apache.commons.chain.Context;
import org.apache.commons.chain.impl.ChainBase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 简单消息处理链
 * 
 * @param <T>
 *            消息的类型
 * 
 */
public class SimpleMsgChain<T> implements IMsgChain<T> {
    private static final Logger logger = LoggerFactory.getLogger(SimpleMsgChain.class);

    private Chain chain = new ChainBase();

    /**
     * The chain must be rebuilt because a ChainBase refuses new commands after its first run; the
     * guard goes first so that it sees failures from every later command.
     */
    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void setFilters(List<ISimpleFilter> filters) {
        // 创建一个新的chain,防止污染
        chain = new ChainBase();
        // 防异常信息
        chain.addCommand(new ExceptionGuardFilter());
        if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                ISimpleFilter filter = filters.get(i);
                chain.addCommand(new SimpleCommand(filter));
            }
        }
    }

    @Override
    public void chainExecute(T contextMsg) {
        Context ctx = new SimpleContext(contextMsg);
        try {
            chain.execute(ctx);
        } catch (Exception e) {
            logger.error("执行职责链失败:" + e.getMessage(), e);
        } finally {
            // 释放资源
            ctx.remove(contextMsg);
            ctx = null;
        }
    }
}
