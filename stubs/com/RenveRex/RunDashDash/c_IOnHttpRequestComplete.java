// Stand-in for Monkey's brl.httprequest IOnHttpRequestComplete: told when a request has finished.
package com.RenveRex.RunDashDash;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
