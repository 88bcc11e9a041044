/*
 * Lets the user choose who can see a circle post, or the default visibility when KEY_FROM is 2,
 * through three radio options tied to privilege codes 32, 1 and 16. onCreate reads the extras
 * (tid, the privilege normalised by BrowserPrivilegeEntity.getType, and preselected classes). It
 * then starts a class-list load through ClassController and either fetches the current value via
 * SchoolCircleApi.loadHome or renders at once. Listener and callback objects are built with this
 * activity; the non-private methods here act on the shared privilege, cids and selectedClasses
 * fields. A class pick returns through onActivityResult, which forces privilege 16.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.StringUtils;
import com.belsatra.weixiao6351.controller.wiki.AppNavigator;
import com.belsatra.weixiao6351.controller.wiki.ClassController;
import com.belsatra.weixiao6351.controller.wiki.SchoolCircleApi;
import com.belsatra.weixiao6351.model.dao.PreferenceStore;
import com.belsatra.weixiao6351.model.jentity.BrowserPrivilegeEntity;
import com.belsatra.weixiao6351.model.jentity.ClassEntity;
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.customview.CustomDialogs;

import java.util.ArrayList;

public class CircleSettingActivity extends BaseActivity {

  private RadioGroup privilegeGroup;
  private RadioButton classRadio;
  private TextView classesView;
  private TextView tipView;
  private ImageView lineView;
  public ArrayList<ClassEntity> selectedClasses;
  public ArrayList<MyClassEntity> myClassList;
  long tid;
  int privilege;
  RelativeLayout loadingLayout;
  SchoolCircleApi privilegeController;
  String cids = "";
  String classNames = "";
  long fromType;
  private View.OnClickListener saveClickListener = new SaveClickListener(this);

  /**
   * Teachers see 32, 1 and 16 on open, close and class. Other roles have no class option, so 16 is
   * shown as open. Any other value leaves the current check untouched.
   */
  final void restorePrivilegeRadio() {
    if (AppNavigator.isTeacherRole()) {
      if (privilege == 32) {
        privilegeGroup.check(R.id.rb_open);
      } else if (privilege == 1) {
        privilegeGroup.check(R.id.rb_close);
      } else if (privilege == 16) {
        privilegeGroup.check(R.id.rb_class);
      }
    } else {
      if (privilege == 32 || privilege == 16) {
        privilegeGroup.check(R.id.rb_open);
      } else if (privilege == 1) {
        privilegeGroup.check(R.id.rb_close);
      }
    }
  }

  /**
   * For fromType 2 the *_2 tip strings are chosen and the class text is cleared. Otherwise, any
   * privilege other than 32 or 1 is treated as the class case, and the cids and names are rebuilt.
   */
  final void updatePrivilegeText() {
    int id;
    if (fromType == 2) {
      if (privilege == 32) {
        id = R.string.circle_see_1_2;
      } else if (privilege == 1) {
        id = R.string.circle_see_2_2;
      } else {
        id = R.string.circle_see_3_2;
      }
      classesView.setText("");
    } else {
      if (!AppNavigator.isTeacherRole()) {
        lineView.setVisibility(View.GONE);
        classRadio.setVisibility(View.GONE);
      }
      if (privilege == 32) {
        id = AppNavigator.isTeacherRole() ? R.string.circle_see_1_1 : R.string.circle_see_1_1_student;
        classesView.setText("");
      } else if (privilege == 1) {
        id = R.string.circle_see_2_1;
        classesView.setText("");
      } else {
        classNames = "";
        cids = "";
        if (selectedClasses != null) {
          // Classes A (cid 3) and B (cid 7) give names "A,B" and cids "3,7,"; only the names lose
          // the trailing comma.
          for (ClassEntity item : selectedClasses) {
            classNames += item.name + ",";
            cids += item.cid + ",";
          }
          if (classNames.length() > 0) {
            classNames = classNames.substring(0, classNames.length() - 1);
          }
        } else {
          cids = "";
          classNames = "";
          // Without selected classes, the first entry of myClassList supplies the cids and the
          // name.
          if (myClassList != null && myClassList.size() > 0) {
            cids = Long.toString(myClassList.get(0).tagid);
            classNames = myClassList.get(0).tagname;
          } else {
            cids = "";
            classNames = "";
          }
          //设置值
          selectedClasses = new ArrayList<ClassEntity>();

          // The synthesized entry pairs the stored cid from PreferenceStore with that first class
          // name, so finishWithResult has a non-null list.
          ClassEntity classEntity = new ClassEntity(PreferenceStore.getInstance().getCid(), classNames);
          selectedClasses.add(classEntity);
          classesView.setText(classNames);
        }
        classesView.setText(classNames);
        id = R.string.circle_see_3_1;
      }
    }
    tipView.setText(id);
  }

  /**
   * Sends the post id, privilege and comma-joined cids; the shown loading dialog is handed to
   * SaveResultCallback with this activity.
   */
  void savePrivilege() {
    Dialog loadingDialog = CustomDialogs.createLoadingDialog(this);
    loadingDialog.show();
    privilegeController.sendCircleComment(tid, privilege, cids,
        new SaveResultCallback(this, loadingDialog));
  }

  /**
   * Only the privilege code is sent here; tid and cids are not used.
   */
  void saveDefaultPrivilege() {
    Dialog loadingDialog = CustomDialogs.createLoadingDialog(this);
    loadingDialog.show();
    privilegeController.loadItem(privilege,
        new SaveDefaultPrivilegeCallback(this, loadingDialog));
  }

  /**
   * Hands privilege, cids and the class list back to the caller with RESULT_OK.
   */
  void finishWithResult() {
    Intent intent = new Intent();
    intent.putExtra("privilege", privilege);
    intent.putExtra("cids", cids);
    intent.putExtra("classes", selectedClasses);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful pick switches to the class privilege and its returned classes. A cancel
    // re-applies the unchanged privilege so the class radio does not stay checked.
    if (resultCode == RESULT_OK && data != null) {
      privilege = 16;
      selectedClasses = (ArrayList<ClassEntity>) data.getSerializableExtra("classes");
      updatePrivilegeText();
    } else {
      restorePrivilegeRadio();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_circle_setting);
    privilegeController = new SchoolCircleApi();

    Intent intent = getIntent();
    String title = intent.getStringExtra("title");
    if (StringUtils.isEmpty(title)) {
      title = "谁可以看";
    }
    updateSubTitleTextBar(title, this.getString(R.string.save), saveClickListener);
    classRadio = (RadioButton) findViewById(R.id.rb_class);
    lineView = (ImageView) findViewById(R.id.iv_rb_line);

    privilegeGroup = (RadioGroup) findViewById(R.id.rg_set);
    loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
    tipView = (TextView) findViewById(R.id.tv_tip);
    classesView = (TextView) findViewById(R.id.tv_classes);
    // Read as int with default 0 and widened into the long field.
    fromType = intent.getIntExtra("KEY_FROM", 0);
    RadioButton fullBtn = (RadioButton) findViewById(R.id.rb_open);
    RadioButton basicBtn = (RadioButton) findViewById(R.id.rb_close);
    RadioButton classBtn = (RadioButton) findViewById(R.id.rb_class);
    // Open and close react to check changes, but the class option reacts to clicks, so re-tapping
    // an already checked class option still fires its listener.
    fullBtn.setOnCheckedChangeListener(new FullPrivilegeCheckedListener(this));
    basicBtn.setOnCheckedChangeListener(new BasicPrivilegeCheckedListener(this));
    classBtn.setOnClickListener(new ClassPickClickListener(this));

    if (fromType == 2) {
      fullBtn.setText("全部");
      basicBtn.setText("自己");
    }

    selectedClasses = (ArrayList<ClassEntity>) intent.getSerializableExtra("classes");

    tid = intent.getLongExtra("tid", 0);
    // Defaults to 32 when absent; the raw value is then passed through getType before any
    // comparison.
    privilege = intent.getIntExtra("privilege", 32);//初始化默认全部可见
    privilege = BrowserPrivilegeEntity.getType(privilege);

    Dialog loadingDialog = CustomDialogs.createLoadingDialog(this);
    loadingDialog.show();
    // The class list loads for the current user id in both modes, under its own loading dialog.
    long tchId = PreferenceStore.getInstance().getUidLong();
    ClassController.getInstance().loadClassRank(tchId,
        new ClassListLoadCallback(this, loadingDialog));

    // In default-privilege mode the loading layout shows and the save button hides until
    // PrivilegeResultCallback; otherwise the text and radio are set from the intent value.
    if (fromType == 2) {
      loadingLayout.setVisibility(View.VISIBLE);
      setRightTitleBarBtnVisable(View.GONE);
      privilegeController.loadHome(new PrivilegeResultCallback(this));
    } else {
      loadingLayout.setVisibility(View.GONE);
      updatePrivilegeText();
      restorePrivilegeRadio();
    }

    // Hides the class option here too, because updatePrivilegeText only does so outside fromType
    // 2.
    if (!AppNavigator.isTeacherRole()) {
      lineView.setVisibility(View.GONE);
      classRadio.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onDestroy() {
    privilegeController = null;
    super.onDestroy();
  }

}
