package com.torvador.lvnuo.protection.wallet.cystal;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.CoinBalance;
import com.torvador.lvnuo.model.RedeemInfo;

public class CrystalDetailViewModel extends UIViewModel {

    private final UserRepository api;

    private LiveData<Resource<Integer>> coinData;

    public CrystalDetailViewModel(Application application) {
        super(application);
        this.api = new UserRepository((BaseApp) application);
        // refreshWallet is called once, when the view model is created, and every observer shares
        // the mapped result.
        this.coinData = Transformations.map(api.refreshWallet(this), CrystalDetailViewModel::mapCrystalCoin);
    }

    /**
     * Keeps the status and error of the balance resource and swaps its data for the crystal count (none while the balance is still loading).
     */
    private static Resource mapCrystalCoin(Resource<CoinBalance> coinBalanceResource){
        return new Resource<>(coinBalanceResource.getStatus(),coinBalanceResource.getData() == null ? null : coinBalanceResource.getData().crystalCoin,coinBalanceResource.getError());
    }

    /**
     * Fixed page size of 15; the page number is passed through unchanged.
     */
    LiveData<ApiResult<PagedResponse<RedeemInfo>>> loadPage(int page){
        return api.loadRecordsPage(page,15);
    }

     LiveData<Resource<Integer>> getCoinData() {
         return coinData;
    }

    @Override
    public void setUiData(UIViewModel.UIData data) {

    }

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }
}
