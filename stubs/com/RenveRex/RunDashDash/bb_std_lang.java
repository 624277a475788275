// Stand-in for Monkey's language runtime (lang): printing, string helpers and Error.
package com.RenveRex.RunDashDash;

import java.util.regex.Pattern;

class bb_std_lang{
	public static final float D2R=(float)(Math.PI/180.0);
	// Thrown by error(); the host catches it and closes the program.
	static class c_Error extends RuntimeException{
		c_Error(String t_msg){
			super(t_msg);
		}
	}
	public static void print(String t_s){
		System.out.println(t_s);
	}
	public static void error(String t_msg){
		throw new c_Error(t_msg);
	}
	// Literal separator; every piece is kept, empty ones too.
	public static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	public static int length(String[] t_arr){
		return t_arr.length;
	}
	// A negative start counts from the end; the start is clamped to the string.
	public static String slice(String t_s,int t_from){
		int t_len=t_s.length();
		if(t_from<0){
			t_from+=t_len;
		}
		return t_s.substring(Math.max(0,Math.min(t_from,t_len)));
	}
}
