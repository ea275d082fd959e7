/*
 * Matches phone numbers against three configurable prefix patterns, one per carrier, each inserted
 * as a regex alternation into "^(prefixes)\d{8}$". Every check first cuts the input to its last 11
 * characters, so a leading country code is ignored, and then requires the prefix followed by
 * exactly eight digits. isPhone joins all the patterns that are set; CheckOperator tests them one
 * at a time.
 */
package com.galmetec.util;

/**
 * 基于手机号码前缀号段处理类
 */
public class Mobile {

	/**
	 * 中国移动的号段
	 */
	private String chinaMobile;

	/**
	 * 中国联通的号段
	 */
	private String unite;

	/**
	 * 中国电信的号段
	 */
	private String chinaTeleCom;

	/**
	 * main函数
	 */
	public static void main(String[] args) {

	}

	/**
	 * 是否手机号码，参数格式必须为数字（一般为11位，但是可以是13位，前面0~2位为国家代码）
	 * 
	 * @param number
	 *            参数
	 * @return boolean true-当前手机号码合法；反之false
	 * 
	 */
	public boolean isPhone(String number) {
		// 将数字部分合起来
		String numberSection = "";

		// Joins the non-null sections with "|". For example, chinaMobile "134|135", unite null and
		// chinaTeleCom "133" give "134|135|133".
		if (chinaMobile != null) {
			numberSection += chinaMobile;
		}

		if (numberSection.length() > 0 && unite != null) {
			numberSection += "|";
		}
		if (unite != null) {
			numberSection += unite;
		}

		if (numberSection.length() > 0 && chinaTeleCom != null) {
			numberSection += "|";
		}

		if (chinaTeleCom != null) {
			numberSection += chinaTeleCom;
		}

		// A null number throws NullPointerException inside getLast11.
		String str_number = this.getLast11(number);

		// Example: with chinaMobile "13[4-9]", input "8613912345678" is cut to "13912345678",
		// which matches as "139" followed by eight digits.
		return str_number.matches("^(" + numberSection + ")\\d{8}$");
	}

	public String getChinaMobile() {
		return chinaMobile;
	}

	public void setChinaMobile(String chinaMobile) {
		this.chinaMobile = chinaMobile;
	}

	public String getUnite() {
		return unite;
	}

	public void setUnite(String unite) {
		this.unite = unite;
	}

	public String getChinaTeleCom() {
		return chinaTeleCom;
	}

	public void setChinaTeleCom(String chinaTeleCom) {
		this.chinaTeleCom = chinaTeleCom;
	}

	/**
	 * 判断号码所属运营商
	 * 
	 * @param number
	 *            手机号码
	 * @return 0 在号码范围之外，1 移动，2 联通，3 电信
	 */
	public short CheckOperator(String number) {
		String str_number = this.getLast11(number);

		boolean flag = false;
		// Checks run in the order mobile, unite, telecom, so a number that matches more than one
		// pattern returns the first carrier's code.
		flag = chinaMobile != null && str_number.matches("^(" + chinaMobile + ")\\d{8}$");
		if (flag) {
			return 1;
		}
		flag = unite != null && str_number.matches("^(" + unite + ")\\d{8}$");
		if (flag) {
			return 2;
		}
		flag = chinaTeleCom != null && str_number.matches("^(" + chinaTeleCom + ")\\d{8}$");
		if (flag) {
			return 3;
		}
		return 0;

	}

	/**
	 * 是联通手机号码
	 * 
	 * @param number
	 *            手机号码
	 * @return 是否联通手机号码
	 */
	public boolean isUnite(String number) {
		// When this carrier's section is unset, the method prints its label and returns false
		// without matching.
		if (unite == null) {
			System.out.println("UniteSection:");
			return false;
		}
		String str_number = this.getLast11(number);
		return str_number.matches("^(" + unite + ")\\d{8}$");

	}

	/**
	 * 是电信手机
	 * 
	 * @param number
	 *            手机号码
	 * @return 是否电信手机
	 */
	public boolean isChinaTeleCom(String number) {
		if (chinaTeleCom == null) {
			System.out.println("ChinaTeleComSection:");
			return false;
		}
		String str_number = this.getLast11(number);
		return str_number.matches("^(" + chinaTeleCom + ")\\d{8}$");

	}

	/**
	 * 是移动手机号码
	 * 
	 * @param number
	 *            移动手机号码
	 * @return true 移动手机号码 否则false
	 */
	public boolean isChinaMobile(String number) {
		if (chinaMobile == null) {
			System.out.println("ChinaMobileSection:");
			return false;
		}
		String str_number = this.getLast11(number);
		return str_number.matches("^(" + chinaMobile + ")\\d{8}$");

	}

	/**
	 * Unlike the other checks, this returns null for null input and trims whitespace before
	 * cutting.
	 */
	public String getMobile(String number) {
		if (number == null)
			return number;
		String str_number = number.trim();
		return this.getLast11(str_number);
	}
	
	
	private String getLast11(String number){
		String str_number;
		// Example: "+8613912345678" (14 characters) keeps "13912345678"; strings of 11 characters
		// or fewer pass through unchanged.
		if (number.length() > 11) {			
			str_number = number
					.substring(number.length() - 11);
		}else{
			str_number=number;
		}
	    return str_number;
	}

}
