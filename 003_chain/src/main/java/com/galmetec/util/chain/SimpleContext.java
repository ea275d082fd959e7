/*
 * Carries one message through a chain run, holding it in a final field apart from the map entries
 * that Context requires.
 */
package com.galmetec.util.chain;

import java.util.HashMap;

import org.apache.commons.chain.Context;

/**
 * 请勿自行使用此类
 * 
 * 
 */
public class SimpleContext extends HashMap implements Context {
    private static final long serialVersionUID = 1L;

    private final Object object;

    public SimpleContext(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

}
