/*
 * Base activity that shows one fragment, supplied by createFragment, in the window's content
 * container.
 */
package com.torvador.lvnuo.components;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.torvador.lvnuo.R;

public abstract class SingleFragmentActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment);

        FragmentManager manager = getSupportFragmentManager();

        Fragment fragment = manager.findFragmentById(android.R.id.content);

        // After a configuration change the fragment manager has already restored the fragment, so
        // createFragment runs only on first creation and no second copy is added.
        if (null == fragment)
        {
            fragment = createFragment();

            manager.beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @NonNull
    protected abstract Fragment createFragment();
}
