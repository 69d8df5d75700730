/*
 * Entry screen whose single button starts Dashboard_MyAccount_Login_Associate_Activity on top of
 * it, without the task-clearing flags the drawer screens use and without finishing itself.
 */
package com.renretix.skpclassociate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	Button associate_login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		associate_login = findViewById(R.id.associate_login);
		associate_login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == associate_login) {
			startActivity(new Intent(this, Dashboard_MyAccount_Login_Associate_Activity.class));
		}
	}
}
