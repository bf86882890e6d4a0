/*
 * Shapes animation progress into a slow rise from 0 to 1 and then a short squared fall back to 0,
 * for use as an Android TimeInterpolator.
 */
package com.jy.logistics.net.Interceptor;

import android.animation.TimeInterpolator;

//呼吸效果：先由暗到亮缓慢变化，再由亮到暗快速熄灭
public class BraetheInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        //分几段
        float breatheCount = 6;
        //暗部占比
        float drakRatio = 0.16666669f;
        input = input * breatheCount;

        //前段：正弦曲线从0升到1
        if (input >= 0 && input < breatheCount * (1 - drakRatio)) {
            float period = breatheCount * 0.8333333f;
            // Period is 5, so scaled input 0, 2.5 and 5 give 0, 0.5 and 1.
            return (float) (0.5 + 0.5
                    * Math.sin(3.1416f / period * (input - period / 2 - 0)));
        }
        //后段：平方后的正弦曲线从1降到0
        else if (input >= breatheCount * (1 - drakRatio)
                && input < breatheCount) {
            // Scaled input 5 gives 1 and 5.5 gives 0.25, and the value falls toward 0 near 6.
            return (float) Math.pow((0.5 + 0.5
                    * Math.sin(3.1416f / (breatheCount * drakRatio)
                    * (input - breatheCount * 2.1666667f / 2 - 0))), 2);
        }
        // Progress outside [0, 1), including exactly 1, returns 0.
        return 0;
    }
}
