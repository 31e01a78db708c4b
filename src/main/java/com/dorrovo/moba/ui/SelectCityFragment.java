/*
 * Shows a list of district names and sends the chosen district on to the shop list. Loading is
 * lazy: loadData fetches only after onCreateView has set ready and the fragment is visible. A
 * district value of 110000 starts the chained two-batch load through DistrictListTask, and any
 * other value starts a single DistrictLoadTask. The tasks write back into the package-visible
 * districtList, districtNames and adapter, and checkResponse reports failures through the info
 * dialog.
 */
package com.dorrovo.moba.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bom2.nmwork.R;
import com.dorrovo.prefs.UpdateManager;
import com.dorrovo.moba.adapter.CityAdapter;
import com.dorrovo.moba.custom_control.InfoDialog;
import com.dorrovo.moba.listener.CitySelectListener;
import com.dorrovo.moba.request.GetDistrictRequest;
import com.dorrovo.moba.request.base.RequestMessage;
import com.dorrovo.moba.bean.AddressPair;
import com.dorrovo.moba.bean.CartListResponse;
import com.dorrovo.moba.bean.base.BaseResponse;
import com.dorrovo.toolutil.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class SelectCityFragment extends
        LazyFragment implements
        OnRefreshListener2 {

    public InfoDialog dialog;
    /**
     * The district tasks clear and refill this list rather than assigning a new one, because the
     * adapter is built on this object.
     */
    ArrayList districtNames = new ArrayList();
    CityAdapter adapter;
    CartListResponse districtList;
    PullToRefreshListView listView;
    /**
     * The host sets this before display, and it is forwarded to the shop list; a value of 1 also
     * closes the host activity once a district is chosen.
     */
    int page;
    private LinearLayout goodTypeLayout;
    /**
     * pageIndex starts at 1 and is reset to 1 on pull-down; pull-up advances it until it reaches
     * totalPages.
     */
    private int pageIndex = 1;
    private int totalPages;
    private int pageSize = 100;
    private AddressPair district;
    private CitySelectListener listener;
    private boolean ready;

    public SelectCityFragment() {
    }

    /**
     * Builds a GetDistrictRequest for the given code and runs it through DistrictListTask. refresh
     * false starts the two-batch chain, and refresh true appends the second batch;
     * DistrictListTask itself calls back here with true.
     */
    final void loadDistricts(String code, boolean refresh) {
        GetDistrictRequest request = new GetDistrictRequest("" + UpdateManager.getSingleton().getChecker(this.getActivity()).getUserInfo().uid, code);
        RequestMessage message = new RequestMessage();
        message.setBody(request);
        message.buildMessage("GetDistrictReq");
        DistrictListTask task = new DistrictListTask(this, this.getActivity(), refresh);
        task.execute(message.toXml());
    }

    /**
     * Single-request load for the code held in district, which DistrictLoadTask then replaces the
     * list with; setDistrict must have been called before loadData runs.
     */
    private void reloadDistricts() {
        GetDistrictRequest request = new GetDistrictRequest("" + UpdateManager.getSingleton().getChecker(this.getActivity()).getUserInfo().uid, this.district.value);
        RequestMessage message = new RequestMessage();
        message.setBody(request);
        message.buildMessage("GetDistrictReq");
        DistrictLoadTask task = new DistrictLoadTask(this, this.getActivity());
        task.execute(message.toXml());
    }

    /**
     * The dialog must exist before any task result arrives, because checkResponse calls
     * showMessage on it.
     */
    public void initDialog() {
        this.dialog = new InfoDialog(this.getActivity(), new CityPickerCallback(this));
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setListener(CitySelectListener listener) {
        this.listener = listener;
    }

    public void setDistrict(AddressPair district) {
        this.district = district;
    }

    public void showToast(String text) {
        Toast.makeText(this.getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a null response and code "0" count as failures and are shown in the dialog; "1" and any
     * other code, such as "2", return true. A null code would make equals throw.
     */
    public boolean checkResponse(BaseResponse response) {
        boolean ok = true;
        if (response == null) {
            this.dialog.showMessage("未知错误");
            ok = false;
        } else if (response.code.equals("0")) {
            ok = false;
            this.dialog.showMessage(response.message);
        } else if (response.code.equals("1")) {
            ok = true;
        }

        return ok;
    }

    @Override
    protected void loadData() {
        // load only once the view exists and the fragment is visible
        if (this.ready && this.userVisible) {
            // The value 110000 goes through the two-batch load, starting with 110100; any other
            // value loads its own list in one request.
            if (this.district.value.equals("110000")) {
                this.loadDistricts("110100", false);
            } else {
                this.reloadDistricts();
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.error("Fragment_Pro_Goods", "onActivityCreated");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.error("Fragment_Pro_Goods", "onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_citys, null);
        // ready is set before loadData, so a fragment that is already visible starts its request
        // here. The list, adapter and dialog that the tasks write to are created in the lines
        // below.
        this.ready = true;
        this.loadData();
        this.goodTypeLayout = (LinearLayout) view.findViewById(R.id.lly_goodtype);
        this.listView = (PullToRefreshListView) view.findViewById(R.id.resultList);
        // With mode DISABLED, neither pull gesture is offered, so the refresh callbacks below fire
        // only if the mode is changed.
        this.listView.setMode(Mode.DISABLED);
        this.listView.getLoadingLayoutProxy(true, false).setPullLabel(this.getString(R.string.label_pull_down));
        this.listView.getLoadingLayoutProxy(false, true).setPullLabel(this.getString(R.string.label_pull_up));
        this.listView.getLoadingLayoutProxy().setRefreshingLabel(this.getString(R.string.label_refreshing));
        this.listView.getLoadingLayoutProxy().setReleaseLabel(this.getString(R.string.label_release));
        this.listView.setOnRefreshListener(this);
        this.listView.setOnItemClickListener(new DistrictItemClickListener(this));
        this.adapter = new CityAdapter(this.getActivity(), this.districtNames);
        this.listView.setAdapter(this.adapter);
        this.initDialog();
        return view;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.pageIndex = 1;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // At or past the last page, a toast is shown and RefreshCompleteTask ends the refresh
        // indicator; otherwise only pageIndex moves, for example from 1 to 2 when totalPages is 3.
        if (this.pageIndex >= this.totalPages) {
            this.showToast("无更多数据");
            RefreshCompleteTask task = new RefreshCompleteTask(this, this.getActivity());
            String[] params = new String[1];
            params[0] = "";
            task.execute(params);
        } else {
            ++this.pageIndex;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.error("Fragment_Pro_Goods", "onResume");
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.error("Fragment_Pro_Goods", "onStart");
    }
}
