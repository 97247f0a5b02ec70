/*
 * Robolectric test of the crystal and gold ledgers. It signs a user in, then on the server store
 * registers a friend invited by that user, sets an avatar and binds a phone. It then opens
 * CrystalActivity and GoldActivity and waits on each for its balance and a record row.
 */
package com.torvador.lvnuo.protection.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.protection.wallet.cystal.CrystalActivity;
import com.torvador.lvnuo.protection.wallet.gold.GoldActivity;
import com.torvador.lvnuo.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * The condition needs the value text to equal the balance exactly and the laid-out list to
     * contain the row text. For example, a balance shown as 1000 does not match "100".
     */
    private static void awaitShown(Activity screen, String balance, String row) {
        TextView value = screen.findViewById(R.id.value);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestServer.await(row, () -> balance.equals(value.getText().toString())
                && TestServer.texts(TestServer.layOut(list)).contains(row));
    }

    @Test
    public void eachLedgerShowsItsBalanceAndRecords() {
        UserProfile user = TestServer.signIn("coins");
        Store.User onServer = server.store().user(user.id);
        JsonObject friend = new JsonObject();
        friend.addProperty("wxOpenid", "wx-friend");
        friend.addProperty("inviteUerId", user.id);
        server.store().register(friend); // 100 crystals for the invitation
        server.store().updateAvatar(onServer, "http://x/a.png");
        // The code returned by issueSms for the same number is passed straight to bindPhone.
        server.store().bindPhone(onServer, "13700000003", server.store().issueSms(4, "13700000003")); // 100 gold

        Activity crystal = Robolectric.buildActivity(CrystalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrystalActivity.class)).setup().get();
        awaitShown(crystal, "100", "邀请好友");
        Activity gold = Robolectric.buildActivity(GoldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoldActivity.class)).setup().get();
        awaitShown(gold, "100", "完善资料");
        // The invitation record belongs to the crystal ledger only. Its absence from the gold list
        // shows the two lists are kept apart.
        assertTrue(!TestServer.texts(gold.findViewById(R.id.recyclerView)).contains("邀请好友"));
    }
}
