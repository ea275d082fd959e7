/*
 * Evaluates expressions with the JEval Evaluator after binding each map entry as a variable.
 * judgeAlarm runs getExpressionValue and then reads the resulting string as a boolean. Each call
 * builds a fresh Evaluator, so variables never carry over between calls. Evaluation errors are
 * logged and turned into null or false.
 */
package com.galmetec.util;

import java.util.Map;

import net.sourceforge.jeval.EvaluationException;
import net.sourceforge.jeval.Evaluator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 表达式工具类
 */
public class ExpressionUtils {
	private static final Logger logger = LoggerFactory.getLogger(ExpressionUtils.class);
	/**
	 * 返回表达式的值
	 * @param expression 表达式
	 * @param valuesMap key，变量名称，value，变量值
	 * @return 表达式的值，解析失败返回null
	 */
	public  String getExpressionValue( String expression, Map<String, String> valuesMap) {
		Evaluator eval = new Evaluator();
		// valuesMap must not be null; a null map throws NullPointerException here, and that
		// exception is not caught.
		for (String key : valuesMap.keySet()) {
			eval.putVariable(key, valuesMap.get(key));
		}
		try {
			return eval.evaluate(expression);
		} catch (EvaluationException e) {
			logger.error("表达式解析错误，表达式格式："+expression, e);
			return null;
		}
	}

	/**
	 * 判断是否报警
	 * @param expression 表达式
	 * @param valuesMap key，变量名称，value，变量值
	 * @return 是否报警
	 */
	public  boolean judgeAlarm( String expression, Map<String, String> valuesMap) {
		Evaluator eval = new Evaluator();
		String result = getExpressionValue(expression,valuesMap);
		try {
			// A null result from a failed evaluation short-circuits to false before
			// getBooleanResult is reached.
			return null!=result&&eval.getBooleanResult(result);
		} catch (EvaluationException e) {
			logger.error("表达式解析错误，表达式格式："+expression, e);
			return false;
		}
	}

}
