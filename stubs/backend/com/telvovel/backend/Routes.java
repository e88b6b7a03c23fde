// Part of the backend stand-in: the endpoints, each registered under the URL the app's code names.
package com.telvovel.backend;

import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class Routes {

    static void register(final Backend backend) {
        // Account
        backend.on(APIURL.USER_LOGIN_MOBILE, false, request -> {
            User user = backend.users.get(request.param("Mobile"));
            if (user == null || !user.password.equals(request.param("Password"))) {
                throw new Refusal("LOGIN_PASSWORD_ERROR", "手机号或密码错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Sign", backend.signIn(user));
            return data;
        });
        backend.on(APIURL.GET_USER_CURRENT_LOGIN, true, request -> {
            User user = request.user;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("UserId", user.id);
            data.put("Name", user.name);
            data.put("Mobile", user.phone);
            data.putAll(AccountRoutes.linkedAccounts(user));
            data.put("Icon", "");
            data.put("BackgroundImage", "");
            data.put("Mileage", user.todayStepMileage + user.todayRunMileage);
            data.put("Money", user.money);
            data.put("FreezeMoney", user.freezeMoney);
            data.put("PunishMoney", user.punishMoney);
            data.putAll(MineRoutes.profile(user));
            return data;
        });
        backend.on(APIURL.HOME_TRANSFORM_PLAN, true, request -> new LinkedHashMap<>());

        // Home: steps uploaded today come back in the home data
        backend.on(APIURL.UPDATE_STEP_COUNT, true, request -> {
            User user = request.user;
            user.todayStep = Math.max(user.todayStep, (int) request.number("Step"));
            user.todayValidStep += (int) request.number("ValidStep");
            user.todayStepMileage += request.number("StepToMileage");
            RunRoutes.stepDays(user).put(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), user.todayStep);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Step", user.todayStep);
            return data;
        });
        backend.on(APIURL.HOME_INDEX_DATA, true, request -> {
            User user = request.user;
            double mileage = user.todayStepMileage + user.todayRunMileage;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("TotalTodayStep", user.todayStep);
            data.put("TotalTodayValidStep", user.todayValidStep);
            data.put("TotalTodayStepToMileage", user.todayStepMileage);
            data.put("TotalTodayRunMileage", user.todayRunMileage);
            data.put("TotalTodayRunValidMileage", user.todayRunMileage);
            data.put("TotalTodayMileage", mileage);
            data.put("MaxTargetMileage", user.targetMileage);
            data.put("Progress", user.targetMileage == 0 ? 0 : Math.min(1, mileage / user.targetMileage));
            return data;
        });

        new AccountRoutes(backend);
        new RunRoutes(backend);
        new PlanRoutes(backend);
        new GroupRoutes(backend);
        new ChallengeRoutes(backend);
        new EnvelopeRoutes(backend);
        new WalletRoutes(backend);
        new CircleRoutes(backend);
        new MessageRoutes(backend);
        new ShopRoutes(backend);
        new MineRoutes(backend);
    }
}
