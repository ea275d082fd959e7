/*
 * Adapts an ISimpleFilter to a commons-chain command: it takes the message out of a SimpleContext
 * and passes it to the filter, whose true result stops the chain.
 */
package com.galmetec.util.chain;

import org.apache.commons.chain.Command;
import org.apache.commons.chain.Context;

/**
 * 请勿自行使用此类,如果需要过滤器请使用{@link ISimpleFilter}
 * 
 * 
 */
public class SimpleCommand implements Command {

    private final ISimpleFilter filter;

    public SimpleCommand(ISimpleFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean execute(Context ctx) throws Exception {
        SimpleContext simpleCtx = (SimpleContext) ctx;
        Object dealObject = simpleCtx.getObject();
        return filter.dealObject(dealObject);
    }

}
