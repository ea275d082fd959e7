/*
 * Logs a begin message, blocks the calling thread for delayTime milliseconds (2000 unless set),
 * then logs an end message, with describe naming the resource in both. An interrupt during the
 * sleep is swallowed and the end message is still logged.
 */
package com.galmetec.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 延迟销毁时间设置
 */
public class DestroyDelayService {
	private static final Logger logger = LoggerFactory.getLogger(DestroyDelayService.class);
	private long delayTime = 2000;
	private String describe = "describe";

	public void destory() {
		logger.info("destroy {} begin, please wait!", describe);
		try {
			Thread.sleep(delayTime);
		} catch (Exception e) {
		}
		logger.info("destroy {} end!", describe);

	}

	public void setDelayTime(long delayTime) {
		this.delayTime = delayTime;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

}
