package com.galmetec.util.chain;

/**
 * 请根据需要实现此接口
 * 
 * 
 */
public interface ISimpleFilter {
    /**
     * 处理object的逻辑
     * 
     * @param object
     *            请根据需要自定义类型转换
     * @return 如果返回true将中断执行过程,接下来的所有过滤器都不会执行<br>
     *         如果返回false,那么会继续执行下一个过滤器逻辑
     */
    public boolean dealObject(Object object);
}
