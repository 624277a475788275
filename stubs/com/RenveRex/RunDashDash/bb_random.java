// Stand-in for Monkey's monkey.random module: a seeded generator, so a seed repeats its numbers.
package com.RenveRex.RunDashDash;

class bb_random{
	public static int g_Seed=1;
	// A 32-bit linear congruential step; the top 24 bits of the seed give a fraction in [0,1).
	public static float g_Rnd2(float t_lo,float t_hi){
		g_Seed=g_Seed*1103515245+12345;
		float t_r=(float)(g_Seed>>>8)/16777216.0f;
		return t_lo+t_r*(t_hi-t_lo);
	}
}
