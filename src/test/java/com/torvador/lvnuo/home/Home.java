package com.torvador.lvnuo.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.home.homePage.HomePageFragment;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.stubserver.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** Test support of the home tests: the main screen's Home tab, its pages and rows, and started screens. */
final class Home {

    private Home() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants location and sets the city the location stand-in reports. */
    static void locateIn(String city) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSharedPreferences("amap_standin", Context.MODE_PRIVATE).edit().putString("city", city).commit();
    }

    /** The main screen as the splash starts it. */
    static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class, TestServer.mainIntent());
    }

    /** Opens the main screen as the splash does and returns its Home tab. */
    static HomeFragment open() {
        return home(main().setup());
    }

    static HomeFragment home(ActivityController<MainActivity> main) {
        idle();
        return TestServer.fragment(main.get().getSupportFragmentManager(), HomeFragment.class);
    }

    /** The page of a channel, once created. */
    static HomePageFragment page(HomeFragment home, long channelId) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment && f.getArguments().getLong("channelId") == channelId) {
                return (HomePageFragment) f;
            }
        }
        return null;
    }

    /** The channel's page once its first page of rows has arrived. */
    static HomePageFragment loaded(HomeFragment home, long channelId) {
        TestServer.await("page of channel " + channelId,
                () -> page(home, channelId) != null && page(home, channelId).adapter.getItemCount() > 3);
        return page(home, channelId);
    }

    /** Adds coins to a user's ledger on the server. */
    @SuppressWarnings("unchecked")
    static void credit(Store store, long userId, String coin, int amount) throws ReflectiveOperationException {
        Store.Trx t = new Store.Trx();
        t.userId = userId;
        t.coin = coin;
        t.amount = amount;
        t.title = "test";
        t.createTime = System.currentTimeMillis();
        Field ledger = Store.class.getDeclaredField("ledger");
        ledger.setAccessible(true);
        synchronized (store) {
            ((List<Store.Trx>) ledger.get(store)).add(t);
        }
    }
}
