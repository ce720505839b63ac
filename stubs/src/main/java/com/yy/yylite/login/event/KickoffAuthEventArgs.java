// Stand-in for the host app's forced logout (kick-off) event.
package com.yy.yylite.login.event;

public class KickoffAuthEventArgs {
}
