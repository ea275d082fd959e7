/*
 * Classifies phone numbers by carrier, using three configurable regex prefix patterns, one per
 * carrier. Each check keeps the last 11 characters of the input and requires the carrier pattern
 * followed by exactly eight digits. A carrier whose pattern is null never matches. isPhone joins
 * the non-null patterns with "|" into one alternation.
 */
package com.galmetec.util;

public class Mobile {
	private String chinaMobile ; 	//移动（不含天通卫星）
	private String unite ;			//联通
	private String chinaTeleCom ;	//电信

	 public static void main(String[] args) {

	  }

	 /**
	  * 判断号码是否属于任一已配置的运营商号段
	  * @param number
	  * @return
	  */
	 public boolean isPhone(String number) {
		 String numberSection = "";
		 if (chinaMobile != null) {
			 numberSection += chinaMobile;
		 }
		 // The separator is added only after an earlier pattern, so null patterns never leave a
		 // leading or doubled "|".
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
		 String str_number = getLast11(number);

		 // Patterns are regex fragments, so a pattern such as "13[0-9]" accepts "13812345678":
		 // three prefix digits plus eight more.
		 return str_number.matches("^("+numberSection+")\\d{8}$");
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
	 * 获取运营商 ：中国移动 ： 1   中国联通 ： 2   中国电信 ： 3
	 * @param number
	 * @return
	 */
	public short CheckOperator(String number){
		String str_number = getLast11(number);

		boolean flag = false;

		/* 判别是否是移动电话 */
		flag = chinaMobile!=null && str_number.matches("^("+chinaMobile+")\\d{8}$");
		// Carriers are tried in the order mobile, unite, telecom, and the first match wins; 0
		// means no pattern matched.
		if (flag==true) return 1;
		/* 判别是否是联通电话 */
		flag = unite!=null && str_number.matches("^("+unite+")\\d{8}$");
		if (flag==true) return 2;
		/* 判别是否是电信电话 */
		flag = chinaTeleCom!=null && str_number.matches("^("+chinaTeleCom+")\\d{8}$");
		if (flag==true) return 3;

		return 0;
	}

	public boolean isUnite(String number){
		 if (unite==null) {
			 System.out.println("UniteSection:");
			 return false;
		 }
		 String str_number = getLast11(number);

		 return str_number.matches("^("+unite+")\\d{8}$");
	 }

	 public boolean isChinaTeleCom(String number){
		 if (chinaTeleCom==null) {
			 System.out.println("ChinaTeleComSection:");
			 return false;
		 }
		 String str_number = getLast11(number);

		 return str_number.matches("^("+chinaTeleCom+")\\d{8}$");
	 }

	 public boolean isChinaMobile(String number){
		 if (chinaMobile==null) {
			 System.out.println("ChinaMobileSection:");
			 return false;
		 }
		 String str_number = getLast11(number);

		 return str_number.matches("^("+chinaMobile+")\\d{8}$");
	 }
	 /**
	  * Trims before truncating, so surrounding spaces don't count toward the 11 characters; null
	  * is returned unchanged.
	  */
	 public String getMobile(String number){
		 if (number==null) return number;
		 String str_number = number.trim();
		 return getLast11(str_number);
	 }

	 /**
	  * Keeps only the last 11 characters, so "+8613812345678" becomes "13812345678"; a null number
	  * throws NullPointerException here.
	  */
	 private String getLast11(String number){
		 String str_number;
		 if(number.length()>11)
		 	str_number = number.substring(number.length()-11);
		 else str_number = number;
		 return str_number;
	 }
 }
