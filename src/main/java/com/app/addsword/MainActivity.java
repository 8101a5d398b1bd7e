/*
 * Hosts the signed-in screens, wiring the toolbar, the drawer and the bottom navigation to a
 * single NavController taken from nav_host_fragment. Eight destinations are declared top-level, so
 * on those screens the toolbar shows the drawer button instead of Up. The drawer header shows the
 * username and login id from the User store. Picking logout clears that store, opens
 * RegisterActivity and finishes this activity.
 */
package com.app.addsword;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.app.addsword.utils.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    NavController navController;
    DrawerLayout drawer_layout;
    NavigationView navgationView;
    AppBarConfiguration appBarConfiguration;
    BottomNavigationView bottomNavigationView;
    User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The layout must contain a NavHostFragment with this id, or the cast or the next
        // getNavController call fails.
        NavHostFragment navHostFragment
                = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        user = new User(this);
        navController = navHostFragment.getNavController();
        drawer_layout = findViewById(R.id.drawer_layout);
        navgationView = findViewById(R.id.navgationView);
        // Every destination listed here counts as top-level, so navigating between them shows no
        // Up arrow, and navigateUp opens the drawer instead.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.homeFragment, R.id.taskFragment, R.id.profileFragment, R.id.walletFragment
                , R.id.networkFragment, R.id.reportFragment, R.id.withdrawlFragment, R.id.notificationFragment).setDrawerLayout(drawer_layout).build();
        NavigationUI.setupActionBarWithNavController(MainActivity.this, navController, appBarConfiguration);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        NavigationUI.setupWithNavController(navgationView, navController);

        // Adds a new header view each time onCreate runs, so the header is built here once per
        // activity instance.
        View view = navgationView.inflateHeaderView(R.layout.drawer_header);
        TextView tvUsername = view.findViewById(R.id.tvUsername);
        TextView tvLoginId = view.findViewById(R.id.tvLoginId);
        tvUsername.setText(user.getUsername());
        // getName holds the login id that sign-in stored, not a display name.
        tvLoginId.setText(user.getName());

        // This listener replaces the one setupWithNavController installed on the drawer, so it has
        // to close the drawer and navigate by itself.
        navgationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.logout) {
                    // Clears the stored login before leaving, so screens that read User afterwards
                    // find no signed-in id.
                    new User(MainActivity.this).remove();
                    Intent intent = new Intent(MainActivity.this, RegisterActivity.class);
                    startActivity(intent);
                    finish();
                }
                drawer_layout.closeDrawer(GravityCompat.START);
                return NavigationUI.onNavDestinationSelected(item, navController);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to NavigationUI, which pops the back stack or opens the drawer on a top-level
        // destination.
        return super.onSupportNavigateUp() || NavigationUI.navigateUp(navController, appBarConfiguration);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Toolbar menu items whose ids match navigation destinations navigate to them when the
        // superclass does not handle them.
        return super.onOptionsItemSelected(item)
                || NavigationUI.onNavDestinationSelected(item, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // closed.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
