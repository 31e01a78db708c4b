// Stand-in for the IM SDK: body of a picture message.
package com.yuntongxun.ecsdk.im;

import java.io.File;

public class ECImageMessageBody extends ECFileMessageBody {
    public ECImageMessageBody(File file) {
        super(file);
    }
}
