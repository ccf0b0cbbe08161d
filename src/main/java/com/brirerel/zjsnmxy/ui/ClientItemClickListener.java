/*
 * Opens the detail screen for one client, handing the client over through the static tempClient
 * field rather than the intent, so it must be set before the screen starts.
 */
package com.brirerel.zjsnmxy.ui;

import android.view.View;

import com.brirerel.zjsnmxy.domain.Client;

class ClientItemClickListener implements View.OnClickListener {

    final ClientAdapter clientAdapter;
    final Client client;

    ClientItemClickListener(ClientAdapter clientAdapter, Client client) {
        this.clientAdapter = clientAdapter;
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        HJ_ClientDetailActivity.tempClient = client;
        clientAdapter.clientActivity.startCOActivity(HJ_ClientDetailActivity.class);
    }
}
