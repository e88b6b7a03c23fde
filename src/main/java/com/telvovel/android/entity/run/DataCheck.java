/*
 * Collects per-segment run samples in a public list of Items, each holding a mileage, a duration
 * in seconds, a speed, a step count and a step-validation flag.
 */
package com.telvovel.android.entity.run;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证包
 */
public class DataCheck{

    public List<Items> Items = new ArrayList<>();

    static public class Items{
        // 公里
        public double Mileage;
        // 时间
        public double Second;
        // 速度
        public double Speed;
        // 步数
        public int Step;
        // 是否手机操作
        public boolean IsValidateStep = true;

      public Items() {

        }

        /**
         * The speed arrives as text and is parsed here, so a non-numeric or null string throws and
         * no Items object is returned.
         */
        public Items(double mileage, double second, String speed, int step, boolean isValidateStep) {
            Mileage = mileage;
            Second = second;
            Speed = Double.parseDouble(speed);
            Step = step;
            IsValidateStep = isValidateStep;
        }


    }



}
