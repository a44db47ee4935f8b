/*
 * The PK square: the list of open PKs (PkGardenFragment) under a title bar. It registers itself
 * with ActivityManager, so creating a PK can close it.
 */
package com.brarimex.room_pk.ui.act

import android.os.Bundle
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.ActivityPkSquareBinding
import com.brarimex.room_pk.ui.fragms.PkGardenFragment
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.act.ActivityManager

/**
 * Hosts the PK square list fragment under a title bar whose back button finishes the screen. From
 * init until onDestroy the activity stays registered in ActivityManager under its class name, so
 * other screens can find it by that key.
 */
class PksquareActivity : BaseViewBindingActivity<ActivityPkSquareBinding>() {

    override fun onCreateViewBinding(): ActivityPkSquareBinding {
        return ActivityPkSquareBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        ActivityManager.instance.put(PksquareActivity::class.java.name, this)
        binding.relativeToolbarRoot.title.setText(R.string.pk_square)
        binding.relativeToolbarRoot.back.setOnClickListenerDebounced { finish() }
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one, and replacing it would throw away the restored
        // fragment and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flPkSquareContent, PkGardenFragment.newInstance())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.instance.remove(PksquareActivity::class.java.name)
    }
}
