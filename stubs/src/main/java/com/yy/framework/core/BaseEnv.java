// Stand-in for the host app's base environment object that the plug-in manager hands out.
package com.yy.framework.core;

public class BaseEnv {
}
