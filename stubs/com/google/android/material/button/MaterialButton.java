// Stand-in for the material library's button: the optical-centre shift x0 and j(), which re-applies it.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    public int x0;

    public MaterialButton(Context context) {
        super(context);
    }

    public void j() {
    }
}
