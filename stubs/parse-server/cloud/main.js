// Stand-in for the product's own cloud code, which is not in this repository: each function is
// written from what the app sends and reads back, and works on the stored rows.

// The hosted backend matches a plain value or a $regex against each element of an array field, as
// MongoDB does; this stand-in stores rows in PostgreSQL, whose adapter does neither, so those
// constraints on the app's array fields are rewritten before a find runs.
const ARRAY_FIELDS = { Message: ['recipients'] };

function toRegExp(pattern, options) {
  const literal = pattern.replace(/\\Q([\s\S]*?)(\\E|$)/g, (m, text) => text.replace(/[.*+?^${}()|[\]\\\/-]/g, '\\$&'));
  return new RegExp(literal, options || '');
}

async function rewriteArrayMatches(className, where) {
  for (const clause of where.$or || []) {
    await rewriteArrayMatches(className, clause);
  }
  for (const field of ARRAY_FIELDS[className]) {
    const constraint = where[field];
    if (typeof constraint === 'string') {
      where[field] = { $all: [constraint] };
    } else if (constraint && constraint.$regex !== undefined) {
      const re = toRegExp(constraint.$regex, constraint.$options);
      const rows = await new Parse.Query(className).exists(field).select(field).limit(100000).find({ useMasterKey: true });
      delete constraint.$regex;
      delete constraint.$options;
      where.objectId = { $in: rows.filter(row => (row.get(field) || []).some(v => re.test(String(v)))).map(row => row.id) };
    }
  }
}

for (const className of Object.keys(ARRAY_FIELDS)) {
  Parse.Cloud.beforeFind(className, async req => {
    await rewriteArrayMatches(className, req.query._where);
    return req.query;
  });
}

// A form sent to residents, or one a resident starts himself (FormHelper.callSendCommunityFormCloudCode):
// each recipient gets a SubmittableForm of the form, through a new SentForm, as the forms screens read
// it; formId is what the app's "already started" check filters on, and a form the caller sends
// himself is user generated.
Parse.Cloud.define('sendCommunityForm', async req => {
  const form = await new Parse.Query('Form').get(req.params.formId, { useMasterKey: true });
  for (const recipient of req.params.recipients) {
    const user = Parse.User.createWithoutData(recipient);
    const sentForm = await new Parse.Object('SentForm').save({ form }, { useMasterKey: true });
    const submittableForm = new Parse.Object('SubmittableForm');
    submittableForm.setACL(new Parse.ACL(user));
    await submittableForm.save({ submittingUser: user, sentForm, formId: form.id, userGenerated: !!req.user && req.user.id === recipient }, { useMasterKey: true });
  }
  return 'sent';
});

// The package desk. Staff only mark a package notified (isRecipientNotified); the hosted backend
// then gives the resident's waiting packages one PIN: the first carries the PIN, notifyDate and
// recipientID that check-out looks it up by, later ones point at it through parentPackage and
// share its PIN. The first also brings the resident the pickup message in his feed.
const PICKUP_TEXT = 'You have a package to pick up at the office. Your pin code is ';

function waitingParent(recipientID, aptComplexID) {
  return new Parse.Query('Package').equalTo('recipientID', recipientID).equalTo('aptComplexID', aptComplexID)
    .doesNotExist('parentPackage').exists('notifyDate').notEqualTo('pickedUp', true).first({ useMasterKey: true });
}

Parse.Cloud.beforeSave('Package', async req => {
  const pkg = req.object;
  const wasNotified = req.original && req.original.get('isRecipientNotified') === true;
  if (pkg.get('isRecipientNotified') !== true || wasNotified || !pkg.get('recipient')) {
    return;
  }
  const recipientID = pkg.get('recipient').id;
  const parent = await waitingParent(recipientID, pkg.get('aptComplexID'));
  if (parent && parent.id !== pkg.id) {
    pkg.set('parentPackage', parent);
    pkg.set('pinCode', parent.get('pinCode'));
  } else {
    pkg.set('pinCode', 1000 + Math.floor(Math.random() * 9000));
    pkg.set('notifyDate', new Date());
    pkg.set('recipientID', recipientID);
  }
});

Parse.Cloud.afterSave('Package', async req => {
  const pkg = req.object;
  const before = req.original;
  if (pkg.get('notifyDate') && !(before && before.get('notifyDate'))) {
    // The staff member who sent the notice is its poster (none when the master key saves).
    await new Parse.Object('Message').save(Object.assign({
      messageTitle: 'Package',
      messageContent: PICKUP_TEXT + pkg.get('pinCode') + '.',
      isIndividualMessage: true,
      recipients: [pkg.get('recipientID')],
      aptComplexID: pkg.get('aptComplexID'),
      packageNoti: true,
      deliveryStatus: '',
    }, req.user ? { userWhoPosted: req.user } : {}), { useMasterKey: true });
  }
  // Check-out and door delivery mark only the package that carries the PIN; its siblings go with it.
  if (pkg.get('pickedUp') === true && !(before && before.get('pickedUp') === true) && !pkg.get('parentPackage')) {
    const children = await new Parse.Query('Package').equalTo('parentPackage', pkg).notEqualTo('pickedUp', true).find({ useMasterKey: true });
    for (const child of children) {
      child.set({ pickedUp: true, isCheckedOut: true, checkedOutDate: pkg.get('checkedOutDate') });
    }
    await Parse.Object.saveAll(children, { useMasterKey: true });
  }
});

// A resident who asks for door delivery (deliveryStatus "YES" on the pickup message) marks the
// packages behind that PIN "pending", which the check-out queue shows and lets staff deliver.
Parse.Cloud.afterSave('Message', async req => {
  const content = req.object.get('messageContent') || '';
  if (req.object.get('deliveryStatus') !== 'YES' || !content.startsWith(PICKUP_TEXT)) {
    return;
  }
  const packages = await new Parse.Query('Package').containedIn('recipient', (req.object.get('recipients') || [])
    .map(id => Parse.User.createWithoutData(id))).equalTo('pinCode', parseInt(content.slice(PICKUP_TEXT.length), 10))
    .notEqualTo('pickedUp', true).find({ useMasterKey: true });
  packages.forEach(p => p.set('deliveryStatus', 'pending'));
  await Parse.Object.saveAll(packages, { useMasterKey: true });
});
