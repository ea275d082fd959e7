/*
 * Logs and absorbs any exception thrown by the commands after it in a commons-chain run; the
 * remaining commands are skipped, and the message survives only in the log.
 */
package com.galmetec.util.chain;

import org.apache.commons.chain.Context;
import org.apache.commons.chain.Filter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 责任链异常防护,需要放在责任链最前方<br>
 * 责任链执行过程中如果发生任何异常,那么将阻断chain的后续执行逻辑,失败的消息将会被丢弃,只能保存在日志文件中
 * 
 * 
 */
public class ExceptionGuardFilter implements Filter {

    private static final Logger logger = LoggerFactory.getLogger(ExceptionGuardFilter.class);

    @Override
    public boolean execute(Context ctx) throws Exception {
        // Returning false lets the chain go on to the next command.
        return false;
    }

    @Override
    public boolean postprocess(Context ctx, Exception exception) {
        if (exception == null) {
            return false;
        } else {
            logger.error("chain error:" + exception.getMessage(), exception);
            return true;
        }
    }
}
