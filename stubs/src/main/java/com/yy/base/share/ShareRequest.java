// Stand-in for the host app's share request: what to share and where.
package com.yy.base.share;

public class ShareRequest {
    public SharePlatform plateform;
    public String title;
    public String text;
    public String url;
    public String imageUrl;
}
