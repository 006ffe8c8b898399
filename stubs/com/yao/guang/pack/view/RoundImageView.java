// Stand-in for com.yao.guang.pack.view.RoundImageView of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.pack.view;

public class RoundImageView extends android.widget.ImageView {
    protected boolean autoCircle;
    protected int cusCorner;
    public void setAutoCircle(boolean a0) { this.autoCircle = a0; }
    public void setCusCorner(int a0) { this.cusCorner = a0; }
    public void setCusCorner(int a0, int a1, int a2, int a3) { }
    public RoundImageView(android.content.Context context) { super(context); }
}
