/*
 * Hosts TestPagingFragment in a bare FragmentActivity, since no app screen does, and reads the
 * Resource held by its view model's pagedItems LiveData. The test waits for SUCCESS with 3
 * accounts, then checks their nicknames in the first category's order.
 */
package com.torvador.lvnuo.diacovery.subscription;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.dorriza.base.data.Resource;
import com.dorriza.base.data.Status;
import com.torvador.lvnuo.TestServer;
import com.torvador.lvnuo.api.db.entity.OfficialSummary;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** TestPagingFragment, which nothing in the app hosts: hosted, it pages the accounts into its Room table. */
@RunWith(RobolectricTestRunner.class)
public class TestPagingTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void hostedItShowsTheFirstCategorysAccountsFromItsRoomTable() {
        TestServer.signIn("pager");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestPagingFragment fragment = new TestPagingFragment();
        // commitNow attaches the fragment synchronously, so it exists before the view model is
        // looked up with it as owner.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TestPagginViewModel viewModel = ViewModelProviders.of(fragment).get(TestPagginViewModel.class);
        TestServer.await("accounts", () -> viewModel.pagedItems.getValue().getStatus() == Status.SUCCESS
                && viewModel.pagedItems.getValue().getData().size() == 3);
        Resource<List<OfficialSummary>> accounts = viewModel.pagedItems.getValue();
        assertEquals("[旅诺新闻, 科技前沿, 体育快报]",
                accounts.getData().stream().map(o -> o.nickname).collect(Collectors.toList()).toString());
    }
}
