package com.galmetec.example;

import java.util.Arrays;

import com.galmetec.util.Mobile;
import com.galmetec.util.chain.ISimpleFilter;
import com.galmetec.util.chain.SimpleMsgChain;

/**
 * Runs each number given as an argument through a chain of two filters: the first stops a number
 * that no prefix section accepts, the second prints the number's operator.
 */
public class PhoneCheckExample {

	public static void main(String[] args) {
		final Mobile mobile = new Mobile();
		mobile.setChinaMobile("134|135|136");
		mobile.setUnite("130|131");
		mobile.setChinaTeleCom("133|153");

		ISimpleFilter phoneFilter = new ISimpleFilter() {
			@Override
			public boolean dealObject(Object object) {
				if (mobile.isPhone((String) object)) {
					return false;
				}
				System.out.println(object + ": stopped, not a phone number");
				return true;
			}
		};
		ISimpleFilter operatorFilter = new ISimpleFilter() {
			@Override
			public boolean dealObject(Object object) {
				// 1 mobile, 2 unite, 3 telecom
				System.out.println(object + ": operator " + mobile.CheckOperator((String) object));
				return false;
			}
		};

		SimpleMsgChain<String> chain = new SimpleMsgChain<String>();
		chain.setFilters(Arrays.asList(phoneFilter, operatorFilter));
		for (String number : args) {
			chain.chainExecute(number);
		}
	}
}
