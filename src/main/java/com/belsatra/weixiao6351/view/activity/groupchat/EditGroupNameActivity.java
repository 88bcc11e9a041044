/*
 * Edits a group's name. The "gid" and "name" extras fill the fields, the text box starts with the
 * current name and the cursor at its end, and the keyboard opens. Saving goes through
 * EditGroupNameClickListener from the title bar or EditGroupNameEditorListener from the keyboard
 * action.
 */
package com.belsatra.weixiao6351.view.activity.groupchat;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.view.activity.BaseActivity;

public class EditGroupNameActivity extends BaseActivity {

    RelativeLayout loadingLayout;
    EditText nameEdit;
    long groupId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getLongExtra("gid", 0);
        name = getIntent().getStringExtra("name");
        setContentView(R.layout.activity_edit_group_name);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        nameEdit = (EditText) findViewById(R.id.et_name);
        nameEdit.setText(name);
        // name must be non-null here, so callers have to pass the "name" extra.
        nameEdit.setSelection(name.length());
        updateSubTitleTextBar("群聊名称", "保存", new EditGroupNameClickListener(this));
        showSoftKeyBoard(this);
        nameEdit.setOnEditorActionListener(new EditGroupNameEditorListener(this));
    }

}
