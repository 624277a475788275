// Stand-in for Monkey's monkey.math module: the absolute values the game calls.
package com.RenveRex.RunDashDash;

class bb_math{
	public static int g_Abs(int t_x){
		return Math.abs(t_x);
	}
	public static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
