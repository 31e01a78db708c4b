// Stand-in for the IM SDK: body of a video message.
package com.yuntongxun.ecsdk.im;

import java.io.File;

public class ECVideoMessageBody extends ECFileMessageBody {
    public ECVideoMessageBody(File file) {
        super(file);
    }
}
